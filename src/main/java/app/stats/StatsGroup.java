/*
 * Empty marker interface that carries two annotations and has no members.
 */
package app.stats;

@ve.j_2 @z6.b_2
public interface StatsGroup {
}
