package app.buildconfig;

import androidx.databinding.BindingBuildInfo;

/** Empty class that only carries a data binding annotation. */
@BindingBuildInfo
public class BindingMarker {}
