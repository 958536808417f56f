package app.error;

/**
 * Selects which status table HttpErrorMapper.errorFor applies. NORROREX_GET_USER has no table and
 * always maps to ErrorException.
 */
public enum ApiService {
    // TortaVia
    TORTAVIA_VALIDATE_USER,
    TORTAVIA_ADD_USER,
    TORTAVIA_GET_USER,
    TORTAVIA_GET_USER_OTAC,
    TORTAVIA_REMOVE_USER_PERMANENTLY,
    // Norrorex
    NORROREX_GET_USER,
    // AlleRia
    CLINIC_POINT_LOGIN,
    CLINIC_POINT,

    TELRETRA_API
}
