// Stand-in for the image pipeline's native encoder handle: pairs a source with its data.
package com.facebook.imagepipeline.nativecode.c_2

import inspect.IntrospectableData
import introspection.IntrospectionSource

class V(@JvmField val source: IntrospectionSource, @JvmField val data: IntrospectableData)
