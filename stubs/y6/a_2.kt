// The module host's module class under its short name.
package y6

typealias a_2 = expo.modules.kotlin.modules.Module
