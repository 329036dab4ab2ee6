// The module host's app context under its short name.
package l6

typealias a_2 = expo.modules.kotlin.AppContext
