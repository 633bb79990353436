package hu.brarodor.android.loginetwebshop

import android.graphics.Bitmap
import android.graphics.Canvas
import hu.brarodor.android.loginetwebshop.testutil.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the backend stand-in, launches SplashScreenActivity, which
 * goes on to MainActivity by itself, and writes a PNG of the screen it reaches.
 * Left out of the normal test run (pom.xml excludes it); run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp : AppTest() {
    @Test
    fun start() {
        val main = startApp()
        Thread.sleep(1500)
        main.idle()
        val root = main.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of ${main.get().javaClass.simpleName}: $file")
    }
}
