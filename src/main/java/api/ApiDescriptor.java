package api;

/**
 * Describes an API a holder is kept for.
 */
public final class ApiDescriptor {
}
