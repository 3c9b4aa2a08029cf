package app.report

class ReportRequest(@JvmField val itemId:String, @JvmField val reasonCode: Int, @JvmField val reporterUserId:String) {

    /**
     * Row id of ReportTable: zero until the database assigns one.
     */
    @JvmField
    var id = 0
}
