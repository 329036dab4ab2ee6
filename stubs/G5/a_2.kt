// The billing wrapper's client holder under its short name.
package G5

typealias a_2 = app.billing2.ClientHolder
