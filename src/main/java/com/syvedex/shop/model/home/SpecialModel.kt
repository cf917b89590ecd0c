/*
 * Builds the network calls for one special area and reshapes their replies. getSpecialIds and
 * getSpecialInfo each put the id into ShopModel's base map and return an unexecuted Call.
 * formatIdsData and formartData change the returned beans in place. formatDataByZx flattens a
 * SpecialHomeBean into one list of rows tagged 0 to 3 by their first constructor argument: a
 * banner row, a navigation row filled from fixed sample categories, then for each goods type a
 * header row followed by one row per goods item.
 */
package com.syvedex.shop.model.home

import com.syvedex.base.http.CommonBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.SpecialFilterBean
import com.syvedex.shop.content.SpecialFilterChildBean
import com.syvedex.shop.content.SpecialHomeBean
import com.syvedex.shop.content.SpecialIdBean
import com.syvedex.shop.content.SpecialZXBean
import retrofit2.Call

class SpecialModel : ShopModel() {
    fun getSpecialIds(id: String): Call<CommonBean<MutableList<SpecialIdBean>>> {
        // The id is the only entry added to the base map before the client builds the Call.
        val mMap = getMap()
        mMap["id"] = id
        return getHttpClient().getSpecialIds(mMap)
    }

    /**
     * 2.获取专区的data
     */
    fun getSpecialInfo(id: String): Call<CommonBean<SpecialHomeBean>> {
        val mMap = getMap()
        mMap["id"] = id
        return getHttpClient().getSpecialInfo(mMap)
    }

    /**
     * 3.获取成功后的data
     */
    fun formartData(specialHomeBean: SpecialHomeBean?): SpecialHomeBean? {
        // Sets each goods type's goodsListSize to its goods count (0 when goodsList is null) and
        // its position to its index, then returns the same object; null input returns null. E.g.
        // types with 3 goods, null goods and 1 good get sizes 3, 0 and 1 and positions 0, 1 and 2.
        if (specialHomeBean != null) {
            val goodsSpecialTypeList = specialHomeBean.goodsSpecialTypeList
            if (goodsSpecialTypeList != null) {
                val size = goodsSpecialTypeList.size
                for (index in 0 until size) {
                    val item = goodsSpecialTypeList[index]

                    val goodsList = item.goodsList
                    item?.let {
                        it.goodsListSize = goodsList?.size ?: 0
                        it.position = index
                    }

                }
            }
        }

        return specialHomeBean
    }

    /**
     * 处理数据
     */
    fun formatDataByZx(bean: SpecialHomeBean): MutableList<SpecialZXBean> {
        // Rows are appended in list order, and the first argument tags the row kind: 0 for the
        // banner row with logo and banner, 1 for the navigation row carrying getTestData's
        // categories, 2 for a goods-type header, and 3 for a goods item.
        val r = mutableListOf<SpecialZXBean>()
        //banner
        r.add(
            SpecialZXBean(
                0,
                bean.id, 0, bean.logo, bean.banner
            )
        )
        //title 分类导航
        r.add(
            SpecialZXBean(
                1,
                bean.id, 1, "", "", getTestData()
            )
        )
        //商品
        val goodsSpecialTypeList = bean.goodsSpecialTypeList
        // A null goodsSpecialTypeList yields only the two rows already added.
        if (goodsSpecialTypeList != null) {
            val s = goodsSpecialTypeList.size
            // position numbers header and item rows consecutively from 2 and keeps counting across
            // goods types, because the banner and navigation rows hold 0 and 1. E.g. two types
            // with 2 goods and 1 good give header 2, items 3 and 4, header 5 and item 6.
            var position = 2
            for (index in 0 until s) {
                val item = goodsSpecialTypeList[index]
                val special_id = bean.id
                val id = item.id
                val name = item.name
                val cover = item.cover
                val category_id = item.category_id
                val second_category_id = item.second_category_id
                val special_id1 = item.special_id
                val status = item.status
                val top_category_id = item.top_category_id
                val goodsList = item.goodsList
                // The header row carries its type's goods count, so the count is there without
                // walking the item rows. A null goodsList counts as 0 and adds no item rows.
                val goodsListSize = goodsList?.size ?: 0

                r.add(
                    SpecialZXBean(
                        2,
                        special_id, position++, "", "", null,
                        id, name, status, top_category_id, second_category_id, category_id, special_id1, cover, goodsListSize
                    )
                )

                val items = item.goodsList
                if (items != null) {
                    val itemCount = items.size
                    for (itemIndex in 0 until itemCount) {
                        val childItem = items[itemIndex]
                        val specialId = bean.id
                        val parentCover = item.cover
                        val parentName = item.name
                        val id_ = childItem.id
                        val product_cover = childItem.product_cover
                        val product_name = childItem.product_name
                        val product_type = childItem.product_type
                        val supplier_id = childItem.supplier_id
                        val tails = childItem.tails;
                        // Item rows leave the header fields blank and set their own count to 0.
                        // They copy the parent type's cover and name, so each item row holds them
                        // itself.
                        r.add(
                            SpecialZXBean(
                                3,
                                specialId, position++, "", "", null, "", "",
                                "", "", "", "", "", parentCover, 0,
                                parentName, product_cover, product_name, id_, supplier_id, product_type, tails
                            )
                        )
                    }
                }
            }
        }
        return r
    }



    /**
     * Returns four categories built only from constants, with no request involved. The first and
     * third categories carry three child entries each, and the second and fourth are built without
     * children.
     */
    private fun getTestData():MutableList<SpecialFilterBean>{
        val r = mutableListOf<SpecialFilterBean>()

        val children = mutableListOf<SpecialFilterChildBean>()
        children.add(SpecialFilterChildBean(false,"94","干粉灭火器","https://img.zcool.cn/community/01f8c05ade9f16a801214a6164052d.jpg@1280w_1l_2o_100sh.jpg"))
        children.add(SpecialFilterChildBean(false,"95","水基灭火器","https://img.zcool.cn/community/01f8c05ade9f16a801214a6164052d.jpg@1280w_1l_2o_100sh.jpg"))
        children.add(SpecialFilterChildBean(false,"96","二氧化碳灭火器","https://img.zcool.cn/community/01f8c05ade9f16a801214a6164052d.jpg@1280w_1l_2o_100sh.jpg"))

        r.add(
            SpecialFilterBean(false,"1","灭火器","https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
                "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png",
                children
            )
        )

        r.add(
            SpecialFilterBean(false,"2","应急包","https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
                "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png"
            )
        )

        val children2 = mutableListOf<SpecialFilterChildBean>()
        children2.add(SpecialFilterChildBean(false,"31","消防无人机","https://img.zcool.cn/community/01f8c05ade9f16a801214a6164052d.jpg@1280w_1l_2o_100sh.jpg"))
        children2.add(SpecialFilterChildBean(false,"32","DJI","https://img.zcool.cn/community/01f8c05ade9f16a801214a6164052d.jpg@1280w_1l_2o_100sh.jpg"))
        children2.add(SpecialFilterChildBean(false,"33","四旋翼多用途无人机","https://img.zcool.cn/community/01f8c05ade9f16a801214a6164052d.jpg@1280w_1l_2o_100sh.jpg"))

        r.add(
            SpecialFilterBean(false,"3","无人机","https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
                "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png",
                children2
            )
        )

        r.add(
            SpecialFilterBean(false,"4","消防车","https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
                "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png"
            )
        )

        return r
    }


    /**
     * Splits each item's icon on commas in place and returns the same list; null input returns
     * null. Exactly two parts fill icon1 and icon2 separately, and any other count puts the first
     * part in both. E.g. "a.png,b.png" gives a.png and b.png, "a.png" gives a.png twice, and
     * "a,b,c" gives a twice. split always returns at least one part, so split[0] exists.
     */
    fun formatIdsData(data:MutableList<SpecialIdBean>?):MutableList<SpecialIdBean>?{
        if (data!=null){
            val size = data.size
            for (index in 0 until size){
                val item = data[index]
                val split = item.icon.split(",")
                if (split.size == 2 ){
                    item.icon1 = split[0]
                    item.icon2 = split[1]
                }else{
                    item.icon1 = split[0]
                    item.icon2 = split[0]
                }
            }
        }

        return data
    }

}
