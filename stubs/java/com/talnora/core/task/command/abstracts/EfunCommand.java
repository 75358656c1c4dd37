// Stand-in for the publisher SDK's command base class.
package com.talnora.core.task.command.abstracts;

public abstract class EfunCommand {
}
