/*
 * Holds the mutable balance of one member and point type. PointSavingHelper.getPointSaving creates
 * it at zero, and PointRightsServiceHelper.changePoint updates it in place, keeping both sides at
 * or above zero.
 */
package kd.occ.ocdbd.common.mempoint;

import java.math.BigDecimal;

/**
 * A member's saving of one point type.
 */
public class PointSavingVO {

    private final Long memberId;
    private final Long pointTypeId;
    /**
     * Starts at ZERO rather than null, so the first changePoint can add to it directly.
     */
    private BigDecimal availablePoint = BigDecimal.ZERO;
    private BigDecimal frozenPoint = BigDecimal.ZERO;

    public PointSavingVO(Long memberId, Long pointTypeId) {
        this.memberId = memberId;
        this.pointTypeId = pointTypeId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public Long getPointTypeId() {
        return pointTypeId;
    }

    public BigDecimal getAvailablePoint() {
        return availablePoint;
    }

    public void setAvailablePoint(BigDecimal availablePoint) {
        this.availablePoint = availablePoint;
    }

    public BigDecimal getFrozenPoint() {
        return frozenPoint;
    }

    public void setFrozenPoint(BigDecimal frozenPoint) {
        this.frozenPoint = frozenPoint;
    }
}
