package sections;

/**
 * The kinds of home tabs that HomeSectionsBuilder creates.
 */
public enum SectionType {
    HEALTH_SERVICES, WELLNESS_TIPS, YOUR_DOCTOR, MEDICAL_CHAT, VIDEO_CONSULTATION, SPORT_PHYSIO, SPORT,
    PHYSIOTHERAPY
}
