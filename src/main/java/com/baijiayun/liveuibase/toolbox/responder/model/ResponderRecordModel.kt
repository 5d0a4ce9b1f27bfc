/*
 * Plain holder for one responder record: a user name, a group name and a publish count, with the
 * count starting at 0.
 */
package com.baijiayun.liveuibase.toolbox.responder.model

class ResponderRecordModel {
    var userName: String? = null
    var groupName: String? = null
    var publishCount: Int = 0
}
