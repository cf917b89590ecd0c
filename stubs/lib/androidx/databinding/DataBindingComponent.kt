// Stand-in for the per-app generated androidx.databinding.DataBindingComponent (not served): this app declares no binding adapters, so it has no members.
package androidx.databinding

interface DataBindingComponent
