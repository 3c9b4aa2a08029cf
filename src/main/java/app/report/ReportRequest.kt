package app.report

class ReportRequest(val itemId:String, val reasonCode: Int, val reporterUserId:String) {

    /**
     * Mutable counter that starts at zero for each new request.
     */
    var retryCount = 0
}
