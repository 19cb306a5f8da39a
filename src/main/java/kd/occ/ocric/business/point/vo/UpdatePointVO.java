/*
 * Carries member, point type, channel and amount into PointRightsServiceHelper. That class uses
 * member and type to find the saving and copies all four fields into the recorded PointDetailVO.
 */
package kd.occ.ocric.business.point.vo;

import java.math.BigDecimal;

/**
 * The payload of the update entries. channelId is a primitive, so a payload without it reads 0.
 */
public class UpdatePointVO {

    private long channelId;
    /**
     * memberId and pointTypeId serve as the boxed keys of PointSavingHelper's maps.
     */
    private Long memberId;
    private Long pointTypeId;
    /**
     * Each operation applies this amount with its own sign; changePoint multiplies it, so a null
     * amount fails there.
     */
    private BigDecimal point;

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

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

    public BigDecimal getPoint() {
        return point;
    }

    public void setPoint(BigDecimal point) {
        this.point = point;
    }
}
