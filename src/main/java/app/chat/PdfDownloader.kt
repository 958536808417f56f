/*
 * Streams a downloaded response body into a PDF file named after the given date, and returns null
 * instead of throwing when I/O fails.
 */
package app.chat

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody

/**
 * Writes the response body to `<externalDir>/<date>.pdf`.
 * @return The written file, or null if reading or writing fails.
 */
fun savePdf(externalDir: File, body: ResponseBody, date: String?): File? {
    return try {
        // A null date gives a file named "null.pdf", because string concatenation renders null as
        // text.
        val file = File(externalDir.path + File.separator + date + ".pdf")

        var `is`: InputStream? = null
        var os: FileOutputStream? = null

        try {
            val fileReader = ByteArray(4096)
            body.contentLength()
            `is` = body.byteStream()

            os = FileOutputStream(file)

            var read: Int
            // Copies in 4096-byte chunks; read returns -1 at end of stream, and only the bytes
            // actually read are written.
            while (true) {
                read = `is`.read(fileReader)
                if (read == -1) {
                    break
                }
                os.write(fileReader, 0, read)
            }

            os.flush()
            file
        } catch (e: IOException) {
            null
        } finally {
            `is`?.close()
            os?.close()
            body.close()
        }
    } catch (e: IOException) {
        null
    }
}
