package app.errors2;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper between remote and domain entities
 *
 * @param <T> Remote entity
 * @param <K> Domain entity
 */
public abstract class Mapper<T, K> {

    /**
     * Map remote entity to domain
     *
     * @param remote Remote entity
     * @return Domain entity
     */
    public abstract K toDomain(T remote);

    /**
     * Map domain entity to remote
     *
     * @param domain Domain entity
     * @return Remote entity
     */
    public abstract T toRemote(K domain);

    /**
     * Transform a list of remote entities to a list of domain entities
     *
     * @param list The list of remote entities
     * @return The list of domain entities
     */
    public final List<K> toDomainList(List<T> list) {
        List<K> domain = null;
        if (list != null) {
            domain = new ArrayList<>();
            for (T remoteEntity : list) {
                domain.add(toDomain(remoteEntity));
            }
        }
        return domain;
    }

    /**
     * Transform a list of domain entities to a list of remote entities
     *
     * @param domain The list of domain entities
     * @return The list of remote entities
     */
    public final List<T> toRemoteList(List<K> domain) {
        List<T> list = null;
        if (domain != null) {
            list = new ArrayList<>();
            for (K domainEntity : domain) {
                list.add(toRemote(domainEntity));
            }
        }
        return list;
    }
}
