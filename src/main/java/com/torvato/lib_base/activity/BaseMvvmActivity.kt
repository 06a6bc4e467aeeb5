/*
 * Base activity for data-binding screens with a ViewModel. onCreate fills the binding and
 * viewModel fields in a fixed order before the subclass's initView runs. The two navigate helpers
 * start another activity, either plainly or with a bundle of extras.
 */
package com.torvato.lib_base.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.torvato.lib_base.model.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Inflates initLayout() through data binding, creates the ViewModel named by the second type
 * argument, hands it to the binding under initBR(), then calls initView.
 */
abstract class BaseMvvmActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    protected abstract fun initLayout(): Int

    protected abstract fun initBR(): Int

    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, initLayout())
        binding.lifecycleOwner = this
        // Reads the second type argument of the runtime class's direct superclass, so that
        // superclass must name a concrete view model class there, as in Screen :
        // BaseMvvmActivity<ScreenBinding, ScreenViewModel>; otherwise the casts fail at start-up.
        @Suppress("UNCHECKED_CAST")
        val modelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        viewModel = ViewModelProvider(this)[modelClass]
        binding.setVariable(initBR(), viewModel)
        initView()
    }

    fun navigateTo(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    fun navigateToWithBundle(cls: Class<*>, bundle: Bundle) {
        startActivity(Intent(this, cls).putExtras(bundle))
    }
}
