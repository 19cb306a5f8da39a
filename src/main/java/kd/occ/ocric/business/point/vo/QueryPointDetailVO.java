/*
 * Query payload naming the member whose changes PointDetailHelper.queryPointDetail returns.
 */
package kd.occ.ocric.business.point.vo;

public class QueryPointDetailVO {

    private Long memberId;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
}
