package app.common

import app.billing2.BillingProgram

/** The programs already enabled plus the requested ones. */
fun resolveFeatures(enabled: Set<BillingProgram>, requested: List<BillingProgram>?): Set<BillingProgram> =
    enabled + requested.orEmpty()
