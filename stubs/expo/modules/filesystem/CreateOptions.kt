// Stand-in for the file system module's record of directory-create options.
package expo.modules.filesystem

class CreateOptions(
    var intermediates: Boolean = false,
    var overwrite: Boolean = false,
    var idempotent: Boolean = false
)
