/*
 * Finds every class whose file name ends in Binding in three binding packages by listing the
 * class-path directories for those packages. It then inflates each class through its static
 * inflate method by reflection. Failures are collected instead of stopping at the first. Each
 * binding gets a fresh AppCompatActivity and a FrameLayout parent. At the end, the test fails
 * listing every failing class with its innermost cause.
 */
package com.vellania.imc.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Inflates every view binding in the build, under the app's theme, through its static inflate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {

    private val packages = listOf("com.vellania.imc.databinding", "com.zalmeto.epswidgetlibrary.databinding", "com.fentara.databinding")

    @Test
    fun everyBindingInflates() {
        // File(url.toURI()) accepts only file URLs, so this scan reads class directories.
        // distinct() drops a name found under more than one class-path root.
        val bindings = packages.flatMap { pkg ->
            javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList().flatMap { url ->
                File(url.toURI()).list().orEmpty().filter { it.endsWith("Binding.class") }.map { "$pkg.${it.removeSuffix(".class")}" }
            }
        }.distinct()
        // Stops the test from passing with nothing checked when the scan finds no class files.
        assertTrue("no binding classes found", bindings.size > 100)
        val failures = bindings.mapNotNull { name ->
            // a fresh activity each time, so a layout's <fragment> never meets one from an earlier layout
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val parent = FrameLayout(activity)
            val type = Class.forName(name)
            try {
                val methods = type.methods.filter { it.name == "inflate" }
                val full = methods.find { it.parameterTypes.size == 3 }
                // The preferred form is the three-argument inflate(inflater, parent, false). Next
                // is the two-argument form used for merge layouts that need a parent. Last is the
                // lone one-argument form, where single() throws inside the try if several remain.
                val merge = methods.find { it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java)) }
                when {
                    full != null -> full.invoke(null, activity.layoutInflater, parent, false)
                    merge != null -> merge.invoke(null, activity.layoutInflater, parent)
                    else -> methods.single().invoke(null, activity.layoutInflater)
                }
                // null marks success for mapNotNull. On failure, the cause chain is followed to
                // its end because Method.invoke wraps the layout's exception in
                // InvocationTargetException.
                null
            } catch (e: Exception) {
                "$name: ${generateSequence(e as Throwable) { it.cause }.last()}"
            }
        }
        // The message joins every failure, one per line, so a single run reports them all.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
