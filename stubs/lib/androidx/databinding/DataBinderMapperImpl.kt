// Stand-in for the per-app generated androidx.databinding.DataBinderMapperImpl that DataBindingUtil creates on load: it merges the app's mapper (and, through it, its dependencies).
package androidx.databinding

class DataBinderMapperImpl : MergedDataBinderMapper() {
    init {
        // Named, not referenced, so the stand-ins compile apart from the app; it is loaded on the first lookup.
        addMapper("com.syvedex.shop.DataBinderMapperImpl")
    }
}
