/*
 * Gathers shared constants in one object: HTTP timeout and media types, server result codes,
 * upload states and upload event codes, picture and list limits, fallback display texts, log tags,
 * paging values and a login expiry.
 */
package com.syvedex.base.content

object Content {
    /**连接超时时间*/
    const val HTTP_TIME = 30L
    /**上传文件 */
    const val MEDIA_TYPE_MULTIPART_FORM_DATA = "multipart/form-data"
    const val MEDIA_TYPE_APPLICATION_JSON = "application/json"

    /** SP存储根key*/
    const val SP_ROOT_KEY="ZXZX_SHOP_SP"
    /** 请求空数据code 1*/
    const val REQUEST_EMPTY_CODE=1
    /** 请求成功 code 0*/
    const val REQUEST_SUCCESS_CODE=0
    /** 未登录或登录失效*/
    const val REQUEST_LOGIN_TIME_FAILED_CODE=401
    /**其他登录*/
    const val REQUEST_OUTHER_LOGIN=8888
    /** String类型正则规则*/
    const val STRING_REGEX = "^[\u4e00-\u9fa50-9a-zA-Z_!@#\$&*+=.|,:()\"\'\n，。！、：\\-（）“”《》？]+$"
    /**文件上传*/
    const val FILE_OPERATEING=1
    /**
     * Upload states use -1 for failure and 0 for success, with FILE_OPERATEING (1) marking an
     * upload in progress.
     */
    const val FILE_OPERATE_FAILED=-1
    const val FILE_OPERATE_SUCCESS=0
    /*** 单个文件上传时的上传事件*/
    const val WHAT_FILE_UPLOADING=100
    /**
     * Chained from WHAT_FILE_UPLOADING, so success is 101 and failure 102; changing the base
     * shifts all three event codes together.
     */
    const val WHAT_FILE_SUCCESS=WHAT_FILE_UPLOADING+1
    const val WHAT_FILE_FAILED=WHAT_FILE_SUCCESS+1
    /**适配器*/
    const val MAX_PIC_COUNT=6
    const val ITEM_VISIBLE_COUNT=5
    const val MAX_PIC_SIZE=5

    /** 没有数据*/
    const val EMPTY_STR="暂无相关数据"
    /**数据错误或其他异常*/
    const val ERROR_CONTENT="数据错误或其他异常，请联系管理员！"
    /**未知状态*/
    const val ERROR_STATE="未知"
    /** tag 标签*/
    const val LOG_TAG_P="bitmap"
    const val CHROMIUM_TAG="chromium"
    const val HTTP_TAG="http"


    /**上拉加载*/
    const val LOAD_MORE=2
    /**下拉刷新*/
    const val REFRESH=1
    /** 分页大小*/
    const val PAGE_SIZE=10
    /**RV 动画*/
    const val RV_ANIM=false
    /** 用户登录过期时间*/
    const val USER_EXPIRE=6.0
    /**
     * Equals -1, the value Android layout parameters use for match-parent.
     */
    const val MATCH_PARENT=-1
}
