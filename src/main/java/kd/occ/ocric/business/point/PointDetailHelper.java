/*
 * Appends every recorded change to a per-member list in a static map and hands out copies on
 * query. The list order is therefore the order in which changePoint ran, which is serialized by
 * its lock.
 */
package kd.occ.ocric.business.point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.occ.ocdbd.common.mempoint.PointDetailVO;
import kd.occ.ocric.business.point.vo.QueryPointDetailVO;

/**
 * Keeps each member's point changes in memory, oldest first.
 */
public class PointDetailHelper {

    private static final Map<Long, List<PointDetailVO>> DETAILS = new ConcurrentHashMap<>();

    public static List<PointDetailVO> queryPointDetail(QueryPointDetailVO queryPointDetailVO) {
        // Returns a copy, so callers cannot change the store; an unknown member yields an empty
        // list.
        return new ArrayList<>(DETAILS.getOrDefault(queryPointDetailVO.getMemberId(), Collections.emptyList()));
    }

    static void addPointDetail(PointDetailVO pointDetailVO) {
        // computeIfAbsent creates the synchronized list at most once per member, so concurrent
        // first writes share one list.
        DETAILS.computeIfAbsent(pointDetailVO.getMemberId(), key -> Collections.synchronizedList(new ArrayList<>()))
                .add(pointDetailVO);
    }
}
