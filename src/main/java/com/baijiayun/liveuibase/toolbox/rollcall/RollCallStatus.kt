package com.baijiayun.liveuibase.toolbox.rollcall

/**
 * Roll call as the admin sees it: not yet run, ready to start, counting down, cooling down
 * before it may run again, and ended.
 */
enum class RollCallStatus {
    None, Start, Going, CoolDown, End
}
