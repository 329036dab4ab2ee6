/*
 * Checks that asset and file-directory traversals yield the starting entry first and include
 * nested files, that directory order is depth first, and that a single file or a missing path
 * yields just one entry.
 */
package app.assets

import android.net.Uri
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class TraverseTest {
  @Test
  fun traverseYieldsEntriesDepthFirst() {
    val app = RuntimeEnvironment.getApplication()
    val assets = AssetUriRequest(app, Uri.parse("asset:///dir")).traverse().map { (it as AssetUriRequest).path }.toList()
    // Robolectric lists nested files, not subdirectories, so dir/sub is left out here.
    assertEquals("dir", assets.first())
    assertTrue(assets.containsAll(listOf("dir/a.txt", "dir/sub/b.txt")))
    // A plain asset file traverses to itself alone.
    assertEquals(1, AssetUriRequest(app, Uri.parse("asset:///dir/a.txt")).traverse().count())

    val root = File("src/test/assets").absoluteFile
    val files = ContentDirectory(app, Uri.fromFile(File(root, "dir"))).traverse()
        .map { File((it as ContentDirectory).uri.path!!).relativeTo(root).path }.toList()
    assertEquals("dir", files.first())
    assertEquals(listOf("dir", "dir/a.txt", "dir/sub", "dir/sub/b.txt"), files.sorted())
    // A subdirectory's child comes right after the subdirectory, as depth-first order requires.
    assertEquals(files.indexOf("dir/sub") + 1, files.indexOf("dir/sub/b.txt"))
    // A missing directory still yields its own entry and nothing else.
    assertEquals(1, ContentDirectory(app, Uri.fromFile(File(root, "missing"))).traverse().count())
  }
}
