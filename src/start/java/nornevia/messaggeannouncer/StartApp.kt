package nornevia.messaggeannouncer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command (`mvn -B -Pstart test`): Robolectric is the Android host. It creates the
 * application class named in the manifest (CallerId) and the manifest's launcher activity (SplashActivity),
 * lets the main looper run and starts each activity the app asks for, until the router has opened the home
 * screen, then prints the activity in front and the texts on its screen, and writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {

    @Test
    fun start() {
        AppHost.grantInstallTimePermissions()
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // The manifest must declare a launcher activity for the package, or this throws.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val started = mutableListOf<Activity>()
        @Suppress("UNCHECKED_CAST")
        started += Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        println("launcher: ${started.last().javaClass.name}")
        // Each round advances the main looper by one second, for at most 60 rounds.
        for (second in 1..60) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Every activity started during that second is built in turn. Intents with no
            // component are skipped.
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                val name = next.component?.className ?: continue
                @Suppress("UNCHECKED_CAST")
                started += Robolectric.buildActivity(Class.forName(name) as Class<Activity>, next).setup().get()
                println("after ${second}s: started $name")
            }
            // The loop stops only after 8 seconds and once a non-splash activity is last. This
            // leaves time for starts that follow the first one.
            if (started.size > 1 && started.last().javaClass.simpleName != "SplashActivity" && second > 8) break
        }
        // Throws NoSuchElementException if every started activity is finishing.
        val front = started.last { !it.isFinishing }
        println("in front: ${front.javaClass.name}")
        val root = front.window.decorView
        // A fixed 1080x2160 px measure and layout gives the text walk and the screenshot laid-out
        // views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2160)
        texts(root).forEach { println("  text: $it") }
        try {
            val bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start/screen.png").apply { parentFile.mkdirs() }
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${png.absolutePath}")
        } catch (e: Throwable) {
            println("no screenshot: native graphics unavailable here ($e)")
        }
    }

    /**
     * Walks the tree depth-first. A view that is not VISIBLE hides its whole subtree, and blank
     * texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
