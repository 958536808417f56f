/*
 * Looks up professionals by string id, by numeric id, or all at once, each as Either an Exception
 * or the result.
 */
package app.chat;

import com.norrorex.chat.domain.entities.Professional;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ProfessionalApi {
  @NotNull
  Either<Exception, Professional> findProfessional(@NotNull String id);

  @NotNull
  Either<Exception, Professional> getProfessional(int id);

  @NotNull
  Either<Exception, List<Professional>> getProfessionals();
}
