package com.zentenix.xsataer.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.zentenix.xsataer.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun everyBindingInflatesItsLayout() {
        val names = listOf("com/ly/tool/databinding", "com/zentenix/xsataer/databinding").flatMap { dir ->
            javaClass.classLoader!!.getResources(dir).toList().flatMap { File(it.toURI()).list()!!.toList() }
                .filter { it.endsWith("Binding.class") }.map { dir.replace('/', '.') + "." + it.removeSuffix(".class") }
        }.distinct()
        assertEquals(29, names.size)
        for (name in names) {
            val binding = Class.forName(name).getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as ViewBinding
            assertNotNull(name, binding.root)
        }
    }

    @Test
    fun layoutsLoadedByIdInflate() {
        listOf(R.layout.dialog_exit, R.layout.dialog_input_password, R.layout.dialog_input_text,
            R.layout.dialog_vip_agreement_confirm, R.layout.agentweb_error_page
        ).forEach { assertNotNull(inflater.inflate(it, null)) }
    }
}
