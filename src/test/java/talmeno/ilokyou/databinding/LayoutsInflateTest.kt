/*
 * Finds every generated binding class on disk and inflates each one into a throwaway FrameLayout
 * with the launched activity's inflater. It collects one line for each binding whose inflate
 * throws, listing the whole cause chain. Then it asserts that none failed.
 */
package talmeno.ilokyou.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talmeno.ilokyou.AppHarness

@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {
    private val server = AppHarness.startServer()

    @After
    fun stop() = server.stop()

    /** Every layout inflates through its binding class, in the launcher activity with the app's theme. */
    @Test
    fun everyBindingInflates() {
        val activity = AppHarness.launch().get()
        val inflater = activity.layoutInflater
        // The directory is found from one known binding class, which works only while the classes
        // are plain files rather than entries in a jar.
        val dir = File(AccountParametersBinding::class.java.getResource("AccountParametersBinding.class")!!.toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { Class.forName("talmeno.ilokyou.databinding." + it.removeSuffix(".class")) }
        val failures = bindings.mapNotNull { type ->
            val parent = FrameLayout(activity)
            try {
                // Bindings with a three-argument inflate get attachToParent false. The others are
                // called with only the inflater and the parent.
                val three = type.methods.find { it.name == "inflate" && it.parameterCount == 3 }
                if (three != null) three.invoke(null, inflater, parent, false)
                else type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                null
            } catch (e: InvocationTargetException) {
                var cause: Throwable = e.targetException
                val causes = mutableListOf(cause)
                // Follows the cause chain and stops at a cause that points to itself, so a failure
                // line reads like "XBinding: A: msg <- B: msg".
                while (cause.cause != null && cause.cause !== cause) { cause = cause.cause!!; causes += cause }
                "${type.simpleName}: " + causes.joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message}" }
            }
        }
        // Requiring more than 400 bindings keeps a missing or empty directory from passing with
        // zero failures.
        assertTrue("${failures.size} of ${bindings.size} bindings fail:\n" + failures.joinToString("\n"), bindings.size > 400 && failures.isEmpty())
    }
}
