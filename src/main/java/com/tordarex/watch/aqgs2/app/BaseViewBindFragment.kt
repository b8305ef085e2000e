package com.tordarex.watch.aqgs2.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Fragment whose view is a view binding: the first type argument of the subclass's direct
 * superclass is the binding class, inflated through its static inflate(LayoutInflater, ViewGroup,
 * boolean) in onCreateView.
 */
abstract class BaseViewBindFragment<DB : ViewBinding> : BaseFragment() {

    lateinit var mBinding: DB

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val type = javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        val inflate = bindingClass.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        mBinding = inflate.invoke(null, inflater, container, false) as DB
        return mBinding.root
    }
}
