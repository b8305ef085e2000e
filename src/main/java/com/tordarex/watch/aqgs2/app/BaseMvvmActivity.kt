package com.tordarex.watch.aqgs2.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Screen with a view binding (first type argument) and a view model (second type argument).
 * mViewModel is created right after the content view is set, so it is ready in initView2().
 * Subclasses must extend this class directly with concrete type arguments.
 */
abstract class BaseMvvmActivity<DB : ViewBinding, VM : ViewModel> : BaseViewBindActivity<DB>() {

    lateinit var mViewModel: VM

    override fun setContentLayout() {
        super.setContentLayout()
        initViewModel()
    }

    @Suppress("UNCHECKED_CAST")
    open fun initViewModel() {
        val type = javaClass.genericSuperclass as ParameterizedType
        val viewModelClass = type.actualTypeArguments[1] as Class<VM>
        mViewModel = ViewModelProvider(this).get(viewModelClass)
    }
}
