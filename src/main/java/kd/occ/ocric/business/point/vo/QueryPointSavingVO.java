/*
 * Query payload read by PointSavingHelper.queryPointSaving, which wraps memberId and pointTypeId
 * into one-element lists.
 */
package kd.occ.ocric.business.point.vo;

/**
 * pointTypeId may be absent: then every point type of the member is queried.
 */
public class QueryPointSavingVO {

    private Long memberId;
    /**
     * Boxed Long, so an absent value stays null rather than 0.
     */
    private Long pointTypeId;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Long getPointTypeId() {
        return pointTypeId;
    }

    public void setPointTypeId(Long pointTypeId) {
        this.pointTypeId = pointTypeId;
    }
}
