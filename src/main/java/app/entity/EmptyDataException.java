package app.entity;

/**
 * A successful response that carries no data.
 */
public class EmptyDataException extends Exception {
}
