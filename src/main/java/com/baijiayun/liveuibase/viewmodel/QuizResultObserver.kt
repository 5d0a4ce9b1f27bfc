/*
 * Publishes a quiz model as a QuizStatus.RES update only when it names a quiz, carries no solution
 * content and is not flagged as ended. For example, quiz_id "q", solution {} and end_flag 0
 * publish; the same model with end_flag 1 publishes nothing.
 */
package com.baijiayun.liveuibase.viewmodel

import android.text.TextUtils

import com.baijiayun.livebase.models.LPJsonModel
import com.baijiayun.liveuibase.base.BaseViewModel
import com.baijiayun.liveuibase.utils.JsonObjectUtil

class QuizResultObserver(private val routerViewModel: RouterViewModel) : BaseViewModel.DisposingObserver<LPJsonModel>() {
    override fun onNext(lpJsonModel: LPJsonModel) {
        val quizId = JsonObjectUtil.getAsString(lpJsonModel.data, "quiz_id")
        val solutionStatus: Boolean
        // No solution content means the key is absent, the object has no entries, or it is JSON
        // null; any populated solution blocks publishing.
        solutionStatus = if (!lpJsonModel.data.has("solution")) {
            true
        } else {
            if (lpJsonModel.data.getAsJsonObject("solution").entrySet().isEmpty()) {
                true
            } else {
                lpJsonModel.data.getAsJsonObject("solution").isJsonNull
            }
        }
        // Only the value 1 counts as ended; any other integer lets the update through.
        val endFlag =  lpJsonModel.data.get("end_flag").asInt == 1
        if (!TextUtils.isEmpty(quizId) && solutionStatus && !endFlag) {
            routerViewModel.quizStatus.value = RouterViewModel.QuizStatus.RES to lpJsonModel
        }
    }
}
