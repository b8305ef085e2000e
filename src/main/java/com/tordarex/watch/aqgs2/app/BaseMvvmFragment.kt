/*
 * Base fragment that resolves its ViewModel reflectively from the second generic argument, then
 * hands off to the ViewBinding base class.
 */
package com.tordarex.watch.aqgs2.app

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmFragment<DB : ViewBinding, VM : ViewModel> : BaseViewBindFragment<DB>() {

    lateinit var mViewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        super.onViewCreated(view, savedInstanceState)
    }

    open fun initViewModel() {
        // The concrete fragment must extend BaseMvvmFragment directly with concrete type
        // arguments. An intermediate generic subclass breaks the cast or the index.
        val persistentClass = javaClass.genericSuperclass
                as ParameterizedType
        val admin = persistentClass.actualTypeArguments
        // ViewModelProvider(this) scopes the ViewModel to this fragment.
        mViewModel = ViewModelProvider(this).get(admin[1] as Class<VM>)
    }

}
