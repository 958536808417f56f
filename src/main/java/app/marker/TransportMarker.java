/*
 * Empty marker interface whose only content is its two annotations.
 */
package app.marker;

import ve.j_2;

@j_2
@z6.b_2
public interface TransportMarker {}
