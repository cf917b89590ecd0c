/*
 * Supplies fixed emergency-product catalog lists for the shop's home banner screens. A private
 * helper maps this object's short parameter names onto XXXFYItemBean fields. getData picks one of
 * three category lists by an integer type, while getXFZCData1 to getXFZCData5 return flat package
 * lists with no header rows. Category lists place each header entry (type 0) directly before the
 * product entries (type 1) beneath it, so append order alone is what groups products under
 * headers. Every call builds a new list, so nothing is shared or cached between callers.
 */
package com.syvedex.shop.view.home.banner

import com.syvedex.shop.R
import com.syvedex.shop.content.XXXFYItemBean

/**
 * 应急产品目录（静态数据）
 * type 为 0 的条目是分类标题，1 为普通商品，2 为定制商品
 */
object SBSCYW {

    /**
     * 按本目录的字段名构建条目：symc 名称、bdh 图片、jg 价格、yfdmc 分类标题、newsjys/newsjys2list/
     * newsjys3list/zdz2list 标题下的四行说明、bz2bol/bz3bol 分类倒数第二/最后一件、position 序号、type 布局类型
     */
    private fun XXXFYItemBean(
        id: String = "", symc: String = "", bdh: String = "", jg: String = "",
        yfdmc: String = "", newsjys: Int = 0, newsjys2list: Int = -1, newsjys3list: Int = 0, zdz2list: Int = -1,
        bz2bol: Boolean = false, bz3bol: Boolean = false, position: Int = 0, type: Int = 0
    ) = com.syvedex.shop.content.XXXFYItemBean(
        id = id, name = symc, picUrl = bdh, price = jg, headerTitle = yfdmc,
        headerLab1 = newsjys, headerLab2 = newsjys2list, headerLab3 = newsjys3list, headerLab4 = zdz2list,
        bottomLeft = bz2bol, bottomRight = bz3bol, index = position, viewType = type
    )

    /**
     * 根据类型返回静态数据列表
     */
    fun getData(type: Int): List<XXXFYItemBean> = when (type) {
        // Type 0 yields 19 entries (3 headers plus 16 products) and type 1 yields 18 entries (4
        // headers plus 14 products). Any other value, including a negative one, falls through to
        // the two-entry placeholder list.
        0 -> getFireExtinguisherData()   // 灭火器
        1 -> getEmergencyKitData()       // 应急包
        else -> getDefaultData()
    }

    /** 灭火器：3 个分类，16 件产品 */
    private fun getFireExtinguisherData(): List<XXXFYItemBean> {
        // Entries must be appended in display order: each header comes directly before its
        // products. Product position restarts at 0 under every header, while the header's own
        // position counts categories (0, 1, 2).
        val list = mutableListOf<XXXFYItemBean>()

        // ── 干粉灭火器 ──
        list.add(XXXFYItemBean(
            yfdmc = "干粉灭火器",
            newsjys = R.string.str_gfmhq_lab1,
            newsjys3list = R.string.str_gfmhq_lab3,
            zdz2list = R.string.str_gfmhq_lab4,
            bz2bol = false, bz3bol = false, position = 0, type = 0
        ))
        // The unnamed first argument is the id. Header-only arguments stay at their defaults, so
        // every product row carries headerLab1 and headerLab3 of 0, headerLab2 and headerLab4 of
        // -1, and an empty headerTitle.
        list.add(XXXFYItemBean("13045", symc = "简易式干粉灭火器MFJ500",
            bdh = "1712349130698784768", jg = "36.00", bz2bol = false, bz3bol = false, position = 0, type = 1))
        list.add(XXXFYItemBean("11154", symc = "手提式干粉灭火器MFZ/ABC1",
            bdh = "1712359520258228224", jg = "50.00", bz2bol = false, bz3bol = false, position = 1, type = 1))
        list.add(XXXFYItemBean("11155", symc = "手提式干粉灭火器MFZ/ABC2",
            bdh = "1712367427351740416", jg = "76.00", bz2bol = false, bz3bol = false, position = 2, type = 1))
        list.add(XXXFYItemBean("11414", symc = "手提式3公斤干粉灭火器MFCZ/ABC3",
            bdh = "1584369850099171328", jg = "92.00", bz2bol = false, bz3bol = false, position = 3, type = 1))
        list.add(XXXFYItemBean("11415", symc = "手提式干粉灭火器MFCZ/ABC4",
            bdh = "1584370415281635328", jg = "134.00", bz2bol = false, bz3bol = false, position = 4, type = 1))
        list.add(XXXFYItemBean("11416", symc = "手提式干粉灭火器MFCZ/ABC5",
            bdh = "1584370698246160384", jg = "136.00", bz2bol = false, bz3bol = false, position = 5, type = 1))
        // The last two rows of a category carry the bottom flags: bottomLeft on the next-to-last
        // (position 6 here) and bottomRight on the last (position 7). Adding a product after them
        // means moving both flags and renumbering positions.
        list.add(XXXFYItemBean("13051", symc = "推车式干粉灭器MFTZ/ABC20",
            bdh = "1712362981314002944", jg = "900.00", bz2bol = true, bz3bol = false, position = 6, type = 1))
        list.add(XXXFYItemBean("13051", symc = "推车式干粉灭火器MFTZ/ABC50",
            bdh = "1712362981314002944", jg = "1875.00", bz2bol = false, bz3bol = true, position = 7, type = 1))

        // ── 水基型灭火器 ──
        list.add(XXXFYItemBean(yfdmc = "水基型灭火器",
            newsjys = R.string.str_sjxmhq_lab1,
            newsjys2list = R.string.str_sjxmhq_lab2,
            newsjys3list = R.string.str_sjxmhq_lab3,
            bz2bol = false, bz3bol = false, position = 1, type = 0
        ))
        // This category's header sets lab1, lab2 and lab3 but leaves lab4 at -1, the reverse of
        // the dry-powder header, which leaves lab2 at -1. The products here run from position 0 to
        // 3.
        list.add(XXXFYItemBean("11413", symc = "手提式水基型(水雾)灭火器MSWZ/3",
            bdh = "1584369364868530176", jg = "96.00", bz2bol = false, bz3bol = false, position = 0, type = 1))
        list.add(XXXFYItemBean("13039", symc = "手提式水基型(水雾)灭火器MSWZ/6",
            bdh = "1763136139901796352", jg = "136.00", bz2bol = false, bz3bol = false, position = 1, type = 1))
        list.add(XXXFYItemBean("11181", symc = "推车式水基型(水雾)灭火器MSWTZ/25",
            bdh = "1548870968980537344", jg = "1430.00", bz2bol = true, bz3bol = false, position = 2, type = 1))
        list.add(XXXFYItemBean("11182", symc = "推车式水基型(水雾)灭火器MSWTZ/35",
            bdh = "1548873385235185664", jg = "1450.00", bz2bol = false, bz3bol = true, position = 3, type = 1))

        // ── 二氧化碳灭火器 ──
        list.add(XXXFYItemBean(yfdmc = "二氧化碳灭火器",
            newsjys = R.string.str_eyhtmhq_lab1,
            newsjys3list = R.string.str_eyhtmhq_lab3,
            zdz2list = R.string.str_eyhtmhq_lab4,
            bz2bol = false, bz3bol = false, position = 2, type = 0
        ))
        // Positions restart at 0 under the third header (header position 2). With four products,
        // the flags fall on positions 2 and 3.
        list.add(XXXFYItemBean("13049", symc = "手提式二氧化碳灭火器碳钢MT/3",
            bdh = "1712359114039885824", jg = "270.00", bz2bol = false, bz3bol = false, position = 0, type = 1))
        list.add(XXXFYItemBean("13048", symc = "手提式二氧化碳灭火器碳钢MT/5",
            bdh = "1712358753321353216", jg = "495.00", bz2bol = false, bz3bol = false, position = 1, type = 1))
        list.add(XXXFYItemBean("13047", symc = "手提式二氧化碳灭火器碳钢MT/7",
            bdh = "1712358406255280128", jg = "516.00", bz2bol = true, bz3bol = false, position = 2, type = 1))
        list.add(XXXFYItemBean("13046", symc = "推车式二氧化碳灭火器MTT/24",
            bdh = "1712361536703430656", jg = "2300.00", bz2bol = false, bz3bol = true, position = 3, type = 1))

        // Returned through the read-only List type, although the object underneath is the mutable
        // list built above.
        return list
    }

    /** 应急包：4 个分类，14 件产品 */
    private fun getEmergencyKitData(): List<XXXFYItemBean> {
        // Same layout as the fire-extinguisher list: four headers with positions 0 to 3, each
        // followed directly by its products.
        val list = mutableListOf<XXXFYItemBean>()

        // ── 户外出行 ──
        list.add(XXXFYItemBean(yfdmc = "户外出行",
            newsjys = R.string.str_hwcx_lab1,
            newsjys3list = R.string.str_hwcx_lab3,
            bz2bol = false, bz3bol = false, position = 0, type = 0
        ))
        // The first two headers of this list set only lab1 and lab3, so their headerLab2 and
        // headerLab4 stay at -1.
        list.add(XXXFYItemBean("11446", symc = "【中消集团】车载应急包 红色款",
            bdh = "1584398243947610112", jg = "199.00", bz2bol = false, bz3bol = false, position = 0, type = 1))
        list.add(XXXFYItemBean("13379", symc = "【科洛（CROR) 】户外急救包JS-N-007B",
            bdh = "1744583227458191360", jg = "188.00", bz2bol = false, bz3bol = false, position = 1, type = 1))
        list.add(XXXFYItemBean("13292", symc = "【爱备护】户外应急包ABH-F001A",
            bdh = "1733014904681529344", jg = "128.00", bz2bol = true, bz3bol = false, position = 2, type = 1))
        list.add(XXXFYItemBean("11079", symc = "【科洛】户外背囊 YS-N-010A",
            bdh = "1511393310982275072", jg = "1565.00", bz2bol = false, bz3bol = true, position = 3, type = 1))

        // ── 家庭应急 ──
        list.add(XXXFYItemBean(yfdmc = "家庭应急",
            newsjys = R.string.str_jtyj_lab1,
            newsjys3list = R.string.str_jtyj_lab3,
            bz2bol = false, bz3bol = false, position = 1, type = 0
        ))
        list.add(XXXFYItemBean("11936", symc = "【火焰战士】消防应急组合包11件套FF-XFB-11",
            bdh = "1721437986010169344", jg = "299.00", bz2bol = false, bz3bol = false, position = 0, type = 1))
        list.add(XXXFYItemBean("13294", symc = "【爱备护】家庭人防应急包ABH-F007B",
            bdh = "1733031917034405888", jg = "480.00", bz2bol = false, bz3bol = false, position = 1, type = 1))
        list.add(XXXFYItemBean("11075", symc = "【科洛】家庭应急包 JS-N-002A",
            bdh = "1511388038838616064", jg = "878.00", bz2bol = true, bz3bol = false, position = 2, type = 1))
        list.add(XXXFYItemBean("12512", symc = "【中消集团】消防应急箱（pp箱）",
            bdh = "1682288255275368448", jg = "1799.00", bz2bol = false, bz3bol = true, position = 3, type = 1))

        // ── 医疗应急 ──
        list.add(XXXFYItemBean(yfdmc = "医疗应急",
            newsjys = R.string.str_ylyj_lab1,
            newsjys2list = R.string.str_ylyj_lab2,
            newsjys3list = R.string.str_ylyj_lab3,
            bz2bol = false, bz3bol = false, position = 2, type = 0
        ))
        // The medical header also sets lab2, so only lab4 stays at -1 for this category.
        list.add(XXXFYItemBean("11051", symc = "【科洛（CROR)】应急腰包YE-N-003A",
            bdh = "1510197561946800128", jg = "112.00", bz2bol = false, bz3bol = false, position = 0, type = 1))
        list.add(XXXFYItemBean("13289", symc = "【爱备护】12 寸医疗急救箱（标准）ABH-S001B",
            bdh = "1732997211974795264", jg = "288.00", bz2bol = false, bz3bol = false, position = 1, type = 1))
        list.add(XXXFYItemBean("11064", symc = "【科洛】壁挂式医疗急救箱 BC-T-001A",
            bdh = "1511367645448896512", jg = "480.00", bz2bol = true, bz3bol = false, position = 2, type = 1))
        list.add(XXXFYItemBean("11082", symc = "【科洛】外科急救箱 ZS-L-012B拉杆款",
            bdh = "1511396326145785856", jg = "2219.00", bz2bol = false, bz3bol = true, position = 3, type = 1))

        // ── 防灾应急 ──
        list.add(XXXFYItemBean(yfdmc = "防灾应急",
            newsjys = R.string.str_fzyj_lab1,
            newsjys2list = R.string.str_fzyj_lab2,
            newsjys3list = R.string.str_fzyj_lab3,
            bz2bol = false, bz3bol = false, position = 3, type = 0
        ))
        // With only two products, the flags land on positions 0 and 1: bottomLeft on the first row
        // and bottomRight on the second. So every category here, whatever its size, has exactly
        // one row with each flag.
        list.add(XXXFYItemBean("11939", symc = "【火焰战士】人防战备地震应急包（标准版）FF-ZB-03",
            bdh = "1721435283808845824", jg = "299.00", bz2bol = true, bz3bol = false, position = 0, type = 1))
        list.add(XXXFYItemBean("11067", symc = "【科洛】防灾应急双肩包 ZS-N-007A",
            bdh = "1511370384195190784", jg = "565.00", bz2bol = false, bz3bol = true, position = 1, type = 1))

        // 18 entries in total, with the 防灾应急 block last.
        return list
    }

    /** 其他类型 — 空白占位数据 */
    private fun getDefaultData(): List<XXXFYItemBean> {
        // Reached for any getData type other than 0 or 1.
        val list = mutableListOf<XXXFYItemBean>()
        // The placeholder header has an empty title but reuses the CO2 extinguisher label
        // resources, so it still carries lab1, lab3 and lab4, with lab2 at -1.
        list.add(XXXFYItemBean(yfdmc = "",
            newsjys = R.string.str_eyhtmhq_lab1,
            newsjys3list = R.string.str_eyhtmhq_lab3,
            zdz2list = R.string.str_eyhtmhq_lab4,
            bz2bol = false, bz3bol = false, position = 0, type = 0
        ))
        // A single product row with an empty id, name, picture and price. Neither bottom flag is
        // set, unlike the category lists, where the last row of every group has bottomRight.
        list.add(XXXFYItemBean("", symc = "", bdh = "", jg = "",
            bz2bol = false, bz3bol = false, position = 0, type = 1))
        // Two entries: the header at index 0 and the blank product at index 1.
        return list
    }

    // ==================== 套餐数据 ====================

    /** 企业应急套餐 */
    fun getXFZCData1(): List<XXXFYItemBean> {
        // Package lists have no headers and set no bottom flags. Position stays at its default of
        // 0 on every row, so index in the returned list is the only ordering.
        return mutableListOf<XXXFYItemBean>().apply {
            add(XXXFYItemBean("13415", symc = "小型企业应急套餐", bdh = "1762353584789258240", jg = "2758.00", type = 1))
            add(XXXFYItemBean("13418", symc = "大型企业商务楼应急套餐", bdh = "1762354993819549696", jg = "4885.00", type = 1))
        }
    }

    /** 公共场所应急套餐 */
    fun getXFZCData2(): List<XXXFYItemBean> {
        // Six rows. The last is type 2 with an empty price string; in these package lists, only
        // type-2 rows leave jg empty.
        return mutableListOf<XXXFYItemBean>().apply {
            add(XXXFYItemBean("13416", symc = "酒店应急套餐", bdh = "1762353846807429120", jg = "3451.00", type = 1))
            add(XXXFYItemBean("13417", symc = "学校应急套餐", bdh = "1762353980031107072", jg = "3451.00", type = 1))
            add(XXXFYItemBean("13418", symc = "商场应急套餐", bdh = "1762354993819549696", jg = "3451.00", type = 1))
            add(XXXFYItemBean("13418", symc = "医院应急套餐", bdh = "1762355020465963008", jg = "3451.00", type = 1))
            add(XXXFYItemBean("13418", symc = "电影院应急套餐", bdh = "1762366812604858368", jg = "2004.00", type = 1))
            // The type-2 row still sets an id, name and picture; only its price is blank.
            add(XXXFYItemBean("13422", symc = "电瓶车棚安全应急套餐（定制）", bdh = "1762393729370423296", jg = "", type = 2))
        }
    }

    /** 工厂与社区套餐 */
    fun getXFZCData3(): List<XXXFYItemBean> {
        // Two type-1 rows, both with prices.
        return mutableListOf<XXXFYItemBean>().apply {
            add(XXXFYItemBean("13419", symc = "工厂仓库消防套餐", bdh = "1762373784876089344", jg = "13638.00", type = 1))
            add(XXXFYItemBean("13421", symc = "社区物业应急套餐", bdh = "1762386156072206336", jg = "1435.00", type = 1))
        }
    }

    /** 电瓶车棚套餐 */
    fun getXFZCData4(): List<XXXFYItemBean> {
        // One priced type-1 row followed by one type-2 row with an empty price.
        return mutableListOf<XXXFYItemBean>().apply {
            add(XXXFYItemBean("13423", symc = "电瓶车棚安全应急套餐", bdh = "1762403074086797312", jg = "803.00", type = 1))
            add(XXXFYItemBean("13425", symc = "电瓶车棚悬挂式灭火器定制套餐", bdh = "1762743656076279808", jg = "", type = 2))
        }
    }

    /** 家庭应急套餐 */
    fun getXFZCData5(): List<XXXFYItemBean> {
        // Two priced type-1 rows. As with the other package functions, each call creates a new
        // list.
        return mutableListOf<XXXFYItemBean>().apply {
            add(XXXFYItemBean("13420", symc = "个人家庭应急套餐", bdh = "1762378252409634816", jg = "465.00", type = 1))
            add(XXXFYItemBean("13424", symc = "亲子应急套餐", bdh = "1764909429368553472", jg = "657.00", type = 1))
        }
    }

}
