package com.baijiayun.liveuibase.base

import androidx.lifecycle.ViewModel
import com.uber.autodispose.ScopeProvider
import io.reactivex.CompletableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject

/**
 * Subscriptions made through a DisposingObserver given this view model, or bound to it as an
 * AutoDispose scope, end when it is cleared.
 */
abstract class BaseViewModel : ViewModel(), ScopeProvider {
    protected val compositeDisposable = CompositeDisposable()
    private val cleared = CompletableSubject.create()

    open fun subscribe() {}

    override fun requestScope(): CompletableSource = cleared

    override fun onCleared() {
        compositeDisposable.dispose()
        cleared.onComplete()
        super.onCleared()
    }

    /**
     * Only onNext is left to subclasses. Without a view model the subscription is not tracked.
     */
    abstract class DisposingObserver<T>(private val viewModel: BaseViewModel? = null) : Observer<T> {
        override fun onSubscribe(d: Disposable) {
            viewModel?.compositeDisposable?.add(d)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onComplete() {}
    }
}
