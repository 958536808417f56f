package app.buildconfig;

import androidx.databinding.e_2;

/** Empty class that only carries a data binding annotation. */
@e_2
public class BindingMarker {}
