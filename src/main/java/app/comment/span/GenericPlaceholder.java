/*
 * An empty generic class marked deprecated, with no fields or methods.
 */
package app.comment.span;

@Deprecated
public class GenericPlaceholder<T> {
}
