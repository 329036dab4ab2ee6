/*
 * A decoded image that is closed to release what it holds.
 */
package image

import java.io.Closeable

interface DecodedImage : Closeable
