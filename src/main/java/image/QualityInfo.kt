/*
 * Marker interface with no methods; decoders may receive it as null.
 */
package image

interface QualityInfo
