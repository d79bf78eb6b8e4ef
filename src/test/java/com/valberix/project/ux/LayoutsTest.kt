/*
 * Inflates every file in src/main/res/layout, read from disk relative to the working directory,
 * inside a plain AppCompatActivity. A layout whose R.layout reference appears in the
 * DataBinderMapperImpl source goes through DataBindingUtil and must produce the binding class
 * named after it; any other layout is inflated directly. The totals catch layouts or bindings
 * disappearing unnoticed.
 */
package com.valberix.project.ux

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valberix.project.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyLayoutInflatesAndEachMappedOneToItsBinding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val mapped = File("src/main/java/com/valberix/project/DataBinderMapperImpl.java").readText()
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        assertTrue(layouts.size > 140)
        var bindings = 0
        for (name in layouts) {
            val id = R.layout::class.java.getField(name).getInt(null)
            val parent = FrameLayout(activity)
            if ("R.layout.$name," in mapped || "R.layout.$name)" in mapped) {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false)
                // For example, activity_main must become ActivityMainBindingImpl.
                val expected = name.split('_').joinToString("") { it.capitalize() } + "BindingImpl"
                assertEquals(name, expected, binding.javaClass.simpleName)
                bindings++
            } else {
                // A merge root must be inflated attached to the parent and must then add children;
                // any other layout passes if inflating does not throw.
                val merge = File("src/main/res/layout/$name.xml").readText().contains("<merge")
                inflater.inflate(id, parent, merge)
                assertTrue(name, parent.childCount > 0 || !merge)
            }
        }
        assertEquals(95, bindings)
    }
}
