/*
 * Holds every saving in a static two-level map and serves both the query entries and changePoint.
 * Queries walk the map and wrap the matching savings in a success ServiceResult. getPointSaving
 * creates a zero saving on first access and returns that same object afterwards, and changePoint
 * then mutates it in place.
 */
package kd.occ.ocric.business.point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.occ.ocbase.common.util.serviceresult.ServiceResult;
import kd.occ.ocbase.common.util.serviceresult.ServiceResultUtil;
import kd.occ.ocdbd.common.mempoint.PointSavingVO;
import kd.occ.ocric.business.point.vo.QueryPointSavingVO;

/**
 * Keeps the members' point savings in memory, for as long as the service runs.
 */
public class PointSavingHelper {

    /** memberId, then pointTypeId, to the saving. */
    private static final Map<Long, Map<Long, PointSavingVO>> SAVINGS = new ConcurrentHashMap<>();

    public static ServiceResult queryPointSaving(QueryPointSavingVO queryPointSavingVO) {
        Long pointTypeId = queryPointSavingVO.getPointTypeId();
        // A null pointTypeId becomes a null filter, which means all point types, not a list
        // holding null.
        return queryPointSavingByMemberIdList(Collections.singletonList(queryPointSavingVO.getMemberId()),
                pointTypeId == null ? null : Collections.singletonList(pointTypeId));
    }

    /**
     * The savings of the given members, only those of the given point types when pointTypeIdList is
     * not null.
     */
    public static ServiceResult queryPointSavingByMemberIdList(List<Long> memberIdList, List<Long> pointTypeIdList) {
        List<PointSavingVO> pointSavingVOList = new ArrayList<>();
        // memberIdList must not be null, because iterating it would throw NullPointerException.
        for (Long memberId : memberIdList) {
            // Unknown members add nothing. For example, types 1 and 2 on one member and type 1 on
            // another give three savings, or two with the filter [1].
            for (PointSavingVO pointSavingVO : SAVINGS.getOrDefault(memberId, Collections.emptyMap()).values()) {
                // contains compares with Long.equals, so boxed ids match by value.
                if (pointTypeIdList == null || pointTypeIdList.contains(pointSavingVO.getPointTypeId())) {
                    // Adds the stored objects themselves; ServiceResult converts them to JSON in
                    // its constructor.
                    pointSavingVOList.add(pointSavingVO);
                }
            }
        }
        return ServiceResultUtil.getDefaultSuccessResult("", pointSavingVOList);
    }

    /**
     * The saving of one member and point type; one touched for the first time starts at 0.
     */
    static PointSavingVO getPointSaving(Long memberId, Long pointTypeId) {
        // Nested computeIfAbsent on ConcurrentHashMaps yields one saving object per member and
        // type, even under concurrent first calls. changePoint therefore always updates the same
        // instance that the queries read.
        return SAVINGS.computeIfAbsent(memberId, key -> new ConcurrentHashMap<>())
                .computeIfAbsent(pointTypeId, key -> new PointSavingVO(memberId, pointTypeId));
    }
}
