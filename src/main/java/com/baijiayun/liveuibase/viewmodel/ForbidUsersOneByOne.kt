/*
 * Flat-map function that turns a list of forbid users into an observable emitting each entry in
 * list order; an empty list emits nothing.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPForbidUserModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ForbidUsersOneByOne : (List<LPForbidUserModel>) -> ObservableSource<out LPForbidUserModel> {

    override fun invoke(it: List<LPForbidUserModel>): ObservableSource<out LPForbidUserModel> {
        return Observable.fromIterable(it)
    }

}
