// Stand-in for the web view library's compat resource error.
package compat

class WebErrorCompat(@JvmField val errorCode: Int, @JvmField val description: CharSequence)
