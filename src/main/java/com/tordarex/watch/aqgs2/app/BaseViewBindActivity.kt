/*
 * Activity base that builds its ViewBinding by calling the static inflate(LayoutInflater) of its
 * first generic argument's class, then sets the binding's root as the content view.
 */
package com.tordarex.watch.aqgs2.app

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * @Description ViewBinding封装的基类
 */
abstract class BaseViewBindActivity<DB : ViewBinding> : BaseActivity() {

    lateinit var mBinding: DB
    override fun setContentLayout() {
        val persistentClass = javaClass.genericSuperclass
                as ParameterizedType
        val admin = persistentClass.actualTypeArguments
        val method: Method = (admin[0] as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        mBinding = method.invoke(null, layoutInflater) as DB
        setContentView(mBinding!!.root)
    }
}
