// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): the product card sent into a service chat.
package com.qiyukf.unicorn.api

class ProductDetail private constructor(
    val title: String?,
    val desc: String?,
    val picture: String?,
    val url: String?,
    val note: String?,
    val show: Int,
    val ext: String?
) {
    class Tag {
        var label: String? = null
        var url: String? = null
    }

    class Builder {
        private var title: String? = null
        private var desc: String? = null
        private var picture: String? = null
        private var url: String? = null
        private var note: String? = null
        private var show: Int = 0
        private var ext: String? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setDesc(desc: String?) = apply { this.desc = desc }
        fun setPicture(picture: String?) = apply { this.picture = picture }
        fun setUrl(url: String?) = apply { this.url = url }
        fun setNote(note: String?) = apply { this.note = note }
        fun setShow(show: Int) = apply { this.show = show }
        fun setExt(ext: String?) = apply { this.ext = ext }
        fun build() = ProductDetail(title, desc, picture, url, note, show, ext)
    }
}
