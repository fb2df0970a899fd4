package unnamed;

/** Stand-in for play-services-measurement's service (AppMeasurementDynamiteService) that owns the callback. */
public interface MeasurementServiceHost {
}
