/*
 * Declares an empty interface whose only content is its two annotations.
 */
package app.contract;

@ve.j_2
@z6.b_2
public interface Contract {
}
